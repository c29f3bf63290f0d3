// Stand-in for the androidx.databinding adapters' TextViewBindingAdapter (the runtime AAR is not served here).
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets the text only when it differs, so the cursor and spans of an equal text stay. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) return;
        if (text instanceof Spanned ? text.equals(oldText) : text != null && text.toString().contentEquals(oldText)) return;
        view.setText(text);
    }
}
