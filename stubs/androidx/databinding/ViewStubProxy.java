// Stand-in for the androidx.databinding runtime's ViewStubProxy (the runtime AAR is not served here).
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

public class ViewStubProxy {
    private ViewDataBinding mViewDataBinding;
    private ViewDataBinding mContainingBinding;

    public ViewStubProxy(ViewStub viewStub) {
        // The stub only binds the inflated view; the real proxy also keeps it as its root and
        // passes the inflate on to a listener set on the proxy.
        viewStub.setOnInflateListener((stub, inflated) -> mViewDataBinding = DataBindingUtil.bind(
                mContainingBinding == null ? null : mContainingBinding.mBindingComponent, inflated, stub.getLayoutResource()));
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        mContainingBinding = containingBinding;
    }

    public ViewDataBinding getBinding() {
        return mViewDataBinding;
    }
}
