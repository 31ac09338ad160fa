/*
 * Declaration that can report the package fragment it belongs to.
 */
package model.descriptor;

public interface PackageOrClassDescriptor extends Declaration {
    PackageDescriptor getPackageFragment();
}
