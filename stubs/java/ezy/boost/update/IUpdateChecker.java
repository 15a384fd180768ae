// Stand-in for the update library's checker interface (ezy.boost.update; not served).
package ezy.boost.update;

public interface IUpdateChecker {
    void check(ICheckAgent agent, String url);
}
