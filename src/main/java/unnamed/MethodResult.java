/*
 * The answer to one method-channel call: exactly one of these is called, now or later.
 */
package unnamed;

public interface MethodResult {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
