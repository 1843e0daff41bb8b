package unnamed;

/**
 * Gives the resources of a stub APK of customization options (colors, shapes): the package it
 * reads them from.
 */
public class ResourcesApkProvider {
    public String packageName;
}
