// Stand-in for the update library's info model (ezy.boost.update; not served), also parsed by
// Retrofit/Gson from the backend's clientset/updateinfo.
package ezy.boost.update;

public class UpdateInfo {
    public boolean hasUpdate;
    public String versionName;
    public String updateContent;
    public String url;
}
