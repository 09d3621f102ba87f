package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.firsthulltrains.R;

/**
 * The root fragment of a bottom-bar tab, which shows the tab's screens in its child fragments.
 * A tab with a title and no layout of its own shows a title bar over an empty content area.
 */
public abstract class TabFragment extends Fragment {

    /**
     * The string resource of the tab's title, 0 for none.
     */
    protected int getTitleRes() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getTitleRes() == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(R.layout.fragment_tab, container, false);
        ((TextView) view.findViewById(R.id.tab_title)).setText(getTitleRes());
        return view;
    }
}
