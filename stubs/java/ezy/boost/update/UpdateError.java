// Stand-in for the update library's error (ezy.boost.update; not served).
package ezy.boost.update;

public class UpdateError extends Exception {
    public final int code;

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }
}
