/*
 * Single-method callback that receives an untyped Object value.
 */
package network;

public interface ValueCallback {
    void onValue(Object value);
}
