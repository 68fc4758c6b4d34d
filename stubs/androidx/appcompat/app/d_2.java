package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** Stand-in for AndroidX AlertDialog: the framework AlertDialog. */
public class d_2 extends AlertDialog {

    protected d_2(Context context, int theme) {
        super(context, theme);
    }

    /** Stand-in for AlertDialog.Builder. */
    public static class a_2 {
        private final Context context;
        private final int theme;
        private View view;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;

        public a_2(Context context) {
            this(context, 0);
        }

        /** A theme of 0 means the context's default alert dialog theme. */
        public a_2(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        /** setView. */
        public a_2 b(View view) {
            this.view = view;
            return this;
        }

        /** setTitle. */
        public a_2 b(CharSequence title) {
            this.title = title;
            return this;
        }

        /** setMessage. */
        public a_2 a(CharSequence message) {
            this.message = message;
            return this;
        }

        /** setPositiveButton. */
        public a_2 a(int textRes, DialogInterface.OnClickListener listener) {
            this.positiveText = context.getText(textRes);
            this.positiveListener = listener;
            return this;
        }

        /** create. */
        public d_2 a() {
            d_2 dialog = new d_2(context, theme);
            if (title != null) {
                dialog.setTitle(title);
            }
            if (message != null) {
                dialog.setMessage(message);
            }
            if (view != null) {
                dialog.setView(view);
            }
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            return dialog;
        }

        /** show: creates the dialog and shows it. */
        public d_2 c() {
            d_2 dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
