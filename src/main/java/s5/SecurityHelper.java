package s5;

import android.app.RecoverableSecurityException;
import android.app.RemoteAction;

// The action that lets the user grant the access a RecoverableSecurityException asks for.
public abstract class SecurityHelper {

    public static RemoteAction getUserAction(RecoverableSecurityException exception) {
        return exception.getUserAction();
    }
}
