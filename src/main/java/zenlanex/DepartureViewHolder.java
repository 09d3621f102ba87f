/*
 * Base holder whose bind receives the object held by a DepartureItem, typed per subclass.
 */
package zenlanex;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DepartureViewHolder<T> extends RecyclerView.ViewHolder {

    public DepartureViewHolder(View view) {
        super(view);
    }

    public abstract void bind(T t);
}
