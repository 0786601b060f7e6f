package app.searchparking.ui3;

/**
 * Implemented by the fragment component; HiltSearchParkingFragment casts its component to it on attach.
 */
public interface SearchParkingFragmentInjector {
    void injectParkingSearch(SearchParkingFragment fragment);
}
