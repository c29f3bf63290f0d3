// Stand-in for androidx.viewbinding's ViewBinding (the AAR is not served here).
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
