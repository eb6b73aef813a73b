/*
 * Answers the method-channel calls that the app's UI layer sends to one named channel.
 */
package unnamed;

public interface MethodCallHandler {
    void onMethodCall(MethodCall methodCall, MethodResult methodResult);
}
