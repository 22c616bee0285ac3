package base;

import androidx.databinding.ViewDataBinding;

import core.BasePresenter;

/** An activity base whose layout comes from getLayoutId(). */
public abstract class PresenterActivity<P extends BasePresenter<?>> extends BaseActivity<P, ViewDataBinding> {

    public PresenterActivity() {
        super(0);
    }

    @Override
    public abstract int getLayoutId();
}
