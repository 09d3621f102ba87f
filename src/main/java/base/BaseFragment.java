package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.AnimRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.firsthulltrains.R;

import java.util.List;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

/**
 * A fragment that injects itself before it is created and can host a stack of child screens.
 * A subclass without a view of its own gets a plain container (R.id.base_fragment_container);
 * a subclass with its own layout puts that id in it where the child screens go.
 * The first child screen is the root of the stack and has no back-stack entry, so that back from
 * it leaves this fragment; every later one is kept under its class name, and back returns to the
 * screen beneath.
 */
public abstract class BaseFragment extends TabFragment {

    private boolean ownContainer;

    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            goBack();
        }
    };

    /**
     * Sets this fragment's @Inject fields; runs in onCreate before anything else. By default
     * through the AndroidInjector that the App binds for this fragment's class, if any.
     */
    @SuppressWarnings("unchecked")
    public void injectDependencies() {
        Object app = requireActivity().getApplication();
        if (app instanceof HasActivityInjector) {
            Object injector = ((HasActivityInjector) app).activityInjector();
            if (injector instanceof DispatchingAndroidInjector) {
                ((DispatchingAndroidInjector<Object>) injector).maybeInject(this);
            }
        }
    }

    /**
     * Whether the host keeps its navigation (bottom bar) shown while this fragment is on screen.
     */
    public boolean showsNavigation() {
        return false;
    }

    /**
     * Loads the screen's content again. A fragment using the plain container calls it when its
     * view is first created with no child screen, to show its first one.
     */
    public void onRetryAction() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        injectDependencies();
        super.onCreate(savedInstanceState);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
        getChildFragmentManager().addOnBackStackChangedListener(this::updateBackCallback);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(R.id.base_fragment_container);
        frame.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ownContainer = true;
        return frame;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateBackCallback();
        if (ownContainer && getChildFragmentManager().getFragments().isEmpty()) {
            onRetryAction();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateBackCallback();
    }

    private void updateBackCallback() {
        backCallback.setEnabled(!isHidden()
                && getChildFragmentManager().getBackStackEntryCount() > 0);
    }

    /**
     * Puts the fragment on top of the current child screen, which stays beneath it.
     */
    public void addFragment(Fragment fragment) {
        addFragmentAnimated(fragment, 0, 0, 0, 0);
    }

    public void addFragmentAnimated(Fragment fragment, @AnimRes int enter, @AnimRes int exit,
            @AnimRes int popEnter, @AnimRes int popExit) {
        FragmentManager fm = getChildFragmentManager();
        Fragment top = getCurrentFragment();
        FragmentTransaction transaction = fm.beginTransaction()
                .setCustomAnimations(enter, exit, popEnter, popExit);
        if (top != null) {
            transaction.hide(top);
        }
        transaction.add(R.id.base_fragment_container, fragment, tagOf(fragment));
        commit(transaction, top != null, fragment);
    }

    /**
     * Returns to the child screen of the same class if one is kept (dropping the screens above
     * it), else adds this one.
     */
    public void showFragment(Fragment fragment) {
        FragmentManager fm = getChildFragmentManager();
        String tag = tagOf(fragment);
        Fragment existing = fm.findFragmentByTag(tag);
        if (existing == null) {
            addFragment(fragment);
            return;
        }
        if (isInBackStack(fm, tag)) {
            fm.popBackStackImmediate(tag, 0);
        } else {
            // The root screen: drop everything above it.
            fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Shows a screen that hands its outcome back through this fragment's child FragmentManager
     * (FragmentManager.setFragmentResult) before it closes.
     */
    public void showFragmentForResult(Fragment fragment) {
        addFragment(fragment);
    }

    /**
     * Swaps the current child screen for this one; back brings the previous one again.
     */
    public void replaceFragment(Fragment fragment) {
        replaceFragmentAnimated(fragment, 0, 0, 0, 0);
    }

    public void replaceFragmentAnimated(Fragment fragment, @AnimRes int enter, @AnimRes int exit,
            @AnimRes int popEnter, @AnimRes int popExit) {
        FragmentManager fm = getChildFragmentManager();
        Fragment top = getCurrentFragment();
        FragmentTransaction transaction = fm.beginTransaction()
                .setCustomAnimations(enter, exit, popEnter, popExit);
        if (top != null) {
            transaction.remove(top);
        }
        transaction.add(R.id.base_fragment_container, fragment, tagOf(fragment));
        commit(transaction, top != null, fragment);
    }

    /**
     * Closes the top child screen. Returns false when only the root screen is left.
     */
    public boolean goBack() {
        FragmentManager fm = getChildFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
            return true;
        }
        return false;
    }

    /**
     * The child screen on top: the last one added that is not hidden.
     */
    @Nullable
    public Fragment getCurrentFragment() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment.getId() == R.id.base_fragment_container && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    private static String tagOf(Fragment fragment) {
        return fragment.getClass().getName();
    }

    private static boolean isInBackStack(FragmentManager fm, String tag) {
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            if (tag.equals(fm.getBackStackEntryAt(i).getName())) {
                return true;
            }
        }
        return false;
    }

    private void commit(FragmentTransaction transaction, boolean addToBackStack, Fragment fragment) {
        if (addToBackStack) {
            transaction.addToBackStack(tagOf(fragment));
        }
        if (getChildFragmentManager().isStateSaved()) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    /**
     * Shows a backend error's message in a dialog; each button is shown only when its label is
     * given, and runs its listener (if any) when tapped.
     */
    public void showErrorDialog(@NonNull com.selridex.net.models.UserFriendlyException errorMessage,
            @Nullable String positiveButton, @Nullable String negativeButton,
            @Nullable kotlin.jvm.functions.Function0<kotlin.Unit> positiveListener,
            @Nullable kotlin.jvm.functions.Function0<kotlin.Unit> negativeListener) {
        androidx.appcompat.app.AlertDialog.Builder builder =
                new androidx.appcompat.app.AlertDialog.Builder(requireContext())
                        .setMessage(errorMessage.getMessage());
        if (positiveButton != null) {
            builder.setPositiveButton(positiveButton, (dialog, which) -> {
                if (positiveListener != null) positiveListener.invoke();
            });
        }
        if (negativeButton != null) {
            builder.setNegativeButton(negativeButton, (dialog, which) -> {
                if (negativeListener != null) negativeListener.invoke();
            });
        }
        builder.show();
    }

    /** The scope tied to this screen's lifecycle, in which its error handling runs. */
    @NonNull
    public androidx.lifecycle.LifecycleCoroutineScope provideCoroutineScope() {
        return androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this);
    }
}
