// Stand-in for the support SDK's core singleton (no registry serves that library): it only keeps
// the identity it is given. Only what the app's code uses.
package zendesk.core;

public enum Zendesk {
    INSTANCE;

    private Identity identity;

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public Identity getIdentity() {
        return identity;
    }
}
