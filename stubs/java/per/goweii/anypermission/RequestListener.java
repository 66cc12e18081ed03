package per.goweii.anypermission;

/** Stand-in for AnyPermission's request result callback. */
public interface RequestListener {
    void onSuccess();

    void onFailed();
}
