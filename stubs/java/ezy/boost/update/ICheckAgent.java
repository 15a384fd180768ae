// Stand-in for the update library's check agent (ezy.boost.update; not served): the checker
// reports the update info as JSON, or an error.
package ezy.boost.update;

public interface ICheckAgent {
    void setInfo(String info);

    void setError(UpdateError error);
}
