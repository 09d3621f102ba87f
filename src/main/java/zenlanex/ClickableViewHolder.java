/*
 * Lets the adapter attach a row click listener without knowing the holder's concrete type.
 */
package zenlanex;

import android.view.View;

public interface ClickableViewHolder {
    void setOnClickListener(View.OnClickListener listener);
}
