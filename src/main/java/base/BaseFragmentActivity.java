package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.firsthulltrains.R;

/**
 * An activity that injects itself before it is created and shows one top-level fragment at a time
 * in R.id.fragment_container. Each fragment is kept under its class name, so that a fragment shown
 * again keeps its state, and the others are hidden.
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {

    public abstract void injectDependencies();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        injectDependencies();
        super.onCreate(savedInstanceState);
    }

    /**
     * Shows the fragment kept under the same class name if there is one, else adds this one.
     */
    public void addFragment(Fragment fragment, boolean animate) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment existing = fm.findFragmentByTag(fragment.getClass().getName());
        show(existing != null ? existing : fragment, existing == null, animate);
    }

    /**
     * Replaces the fragment kept under the same class name with this one; with clearBackStack the
     * back stack is emptied first.
     */
    public void replaceFragment(Fragment fragment, boolean animate, boolean clearBackStack) {
        FragmentManager fm = getSupportFragmentManager();
        if (clearBackStack) {
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        Fragment existing = fm.findFragmentByTag(fragment.getClass().getName());
        if (existing != null) {
            fm.beginTransaction().remove(existing).commitNow();
        }
        show(fragment, true, animate);
    }

    private void show(Fragment fragment, boolean add, boolean animate) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (animate) {
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        for (Fragment other : fm.getFragments()) {
            if (other != fragment && other.getId() == R.id.fragment_container) {
                transaction.hide(other);
            }
        }
        if (add) {
            transaction.add(R.id.fragment_container, fragment, fragment.getClass().getName());
        } else {
            transaction.show(fragment);
        }
        transaction.commitNow();
    }
}
