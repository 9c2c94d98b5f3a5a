// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.ConfigUpdate): not served here.
// Handed to ConfigUpdateListener.onUpdate; this stand-in never has an update to hand.
package com.google.firebase.remoteconfig;

/**
 * Unlike the SDK's class, this has no getUpdatedKeys.
 */
public abstract class ConfigUpdate {
}
