/*
 * Activity base that ties a presenter and a binding to the activity and runs a fixed chain of
 * setup hooks. onCreate gets the presenter through PresenterManager before any layout or hook,
 * then inflates the layout through data binding, falling back to a plain content view. It then
 * calls the hooks, all empty here, one after another. onDestroy tells the manager whether the
 * activity is going for good or only being recreated.
 */
package base;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.tencent.mmkv.MMKV;

import core.BasePresenter;
import core.PresenterManager;
import prefs.AppPreferences;

/**
 * Activity base: makes the presenter named by the subclass's first type argument (with this
 * activity as its view), inflates the layout through data binding, then runs the setup hooks in
 * the order of {@link #onCreate}.
 */
public abstract class BaseActivity<P extends BasePresenter<?>, T extends ViewBinding> extends AppCompatActivity {

    private final int layoutResID;
    private PresenterManager<P> presenterManager;
    private T binding;

    public BaseActivity(int layoutResID) {
        this.layoutResID = layoutResID;
    }

    public int getLayoutId() {
        return layoutResID;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenterManager = new PresenterManager<>(getClass());
        // Called before the layout is set, so every hook, onViewCreated included, runs after it.
        presenterManager.obtainPresenter(this);
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // DataBindingUtil returns null when the layout is not a data-binding layout; the layout is
        // then set plainly and binding stays null, so getBinding() returns null for such screens.
        if (dataBinding == null) {
            setContentView(getLayoutId());
        } else {
            // Lets LiveData used in the layout's expressions update the views while this activity
            // is active.
            dataBinding.setLifecycleOwner(this);
            // Unchecked: T must be the binding class generated for this layout, or a later use of
            // the binding fails with a ClassCastException.
            binding = (T) dataBinding;
        }
        // rootView() is the binding's root, or the content frame when there is no binding.
        onViewCreated(savedInstanceState, rootView());
        // The hooks run in exactly this order, e.g. initParams before initView and initView before
        // initListeners; subclasses that split work across hooks depend on it.
        onInit(savedInstanceState);
        initParams();
        initPresenter();
        onBeforeView();
        initView();
        setupAuthProviders();
        initRecyclerView();
        initRefreshLayout(savedInstanceState);
        onAfterView();
        initListeners();
        initObserver();
        loadPayText();
        onRestoreState(savedInstanceState);
        initData(savedInstanceState);
        onViewInitialized(savedInstanceState);
        onEmptyHook();
        onViewReady();
    }

    @Override
    protected void onDestroy() {
        // True only when the activity is going for good, false when it is recreated after a
        // configuration change such as rotation.
        presenterManager.destroy(!isChangingConfigurations());
        super.onDestroy();
    }

    public P getPresenter() {
        // Goes through the manager on each call rather than keeping its own field.
        return presenterManager.obtainPresenter(this);
    }

    public T getBinding() {
        return binding;
    }

    public View rootView() {
        // Falls back to android.R.id.content, the frame that holds the content view.
        return binding != null ? binding.getRoot() : findViewById(android.R.id.content);
    }

    public AppCompatActivity getHostActivity() {
        return this;
    }

    public MMKV getMmkv() {
        // The MMKV store from AppPreferences, for subclasses that read or write preferences.
        return AppPreferences.getInstance();
    }

    public String getLogTag() {
        return getClass().getSimpleName();
    }

    public void showToast(int textId) {
        Toast.makeText(this, textId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    // The setup hooks, in the order onCreate calls them. Subclasses override the ones they need.
    public void onViewCreated(Bundle savedInstanceState, View root) {
    }

    public void onInit(Bundle savedInstanceState) {
    }

    public void initParams() {
    }

    public void initPresenter() {
    }

    public void onBeforeView() {
    }

    public void initView() {
    }

    public void setupAuthProviders() {
    }

    public void initRecyclerView() {
    }

    public void initRefreshLayout(Bundle savedInstanceState) {
    }

    public void onAfterView() {
    }

    public void initListeners() {
    }

    public void initObserver() {
    }

    public void loadPayText() {
    }

    public void onRestoreState(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void onViewInitialized(Bundle savedInstanceState) {
    }

    public void onEmptyHook() {
    }

    public void onViewReady() {
    }
}
