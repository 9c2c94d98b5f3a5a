package session;

import android.view.View;

// State of the editing session that outlives a single screen: the view the editor's guide follows.
public final class EditorSession {
    public static View focusedView;

    private EditorSession() {
    }
}
