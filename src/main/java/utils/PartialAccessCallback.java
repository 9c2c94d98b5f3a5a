package utils;

// Told whether the app can read the user's pictures (all of them, or a part the user chose).
public interface PartialAccessCallback {
    void onResult(boolean hasAccess);
}
