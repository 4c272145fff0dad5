// Stand-in helper, not an SDK: the shared pieces of the ad SDK stand-ins in stubs/ (valid ids,
// results posted to the main looper, the placeholder ad view and the full-screen ad dialog).
package standin;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class AdScreen {

    private AdScreen() {
    }

    /** An id is valid when it is neither empty nor the text "null" that String.valueOf gives for a missing key. */
    public static boolean isValid(String id) {
        return id != null && !id.isEmpty() && !"null".equals(id);
    }

    /** Runs the result on the main looper, after the call that asked for it has returned. */
    public static void post(Runnable result) {
        new Handler(Looper.getMainLooper()).post(result);
    }

    /** The plain placeholder of an ad: a solid colour with the word "Ad". */
    public static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0, 96, 160));
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /**
     * Shows the full-screen ad as a dialog holding the placeholder: showing it is the open event,
     * a click on the placeholder the click event and dismissing the dialog the close event.
     */
    public static Dialog show(Context context, Runnable onOpen, final Runnable onClick, final Runnable onClose) {
        Dialog dialog = new Dialog(context);
        TextView view = placeholder(context);
        view.setOnClickListener(v -> onClick.run());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        onOpen.run();
        return dialog;
    }
}
