// Stand-in for the marker interface of the maker's presentation library.
package info.sysavel.presentation;

public interface CxfServiceApi {
}
