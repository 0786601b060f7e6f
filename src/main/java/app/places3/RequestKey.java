/*
 * Value key made of a name and a RequestTarget, used to group requests by client. Names compare
 * with equals, and two null names match. Targets compare by reference.
 */
package app.places3;

public final class RequestKey {

    public final String name;
    public final RequestTarget target;

    public RequestKey(String name, RequestTarget target) {
        this.name = name;
        this.target = target;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        if (RequestKey.class != that.getClass()) {
            return false;
        }
        RequestKey requestKey = (RequestKey) that;
        if (this.name == null) {
            if (requestKey.name != null) {
                return false;
            }
        } else if (!this.name.equals(requestKey.name)) {
            return false;
        }
        // Identity comparison: two distinct target objects never match here, even if their own
        // equals would say they are equal.
        return (this.target == requestKey.target);
    }

    @Override
    public final int hashCode() {
        int targetHash = 0;
        // Hash is name hash times 31 plus target hash: a null name with a target hash of 7 gives 0
        // * 31 + 7 = 7.
        int result = (this.name != null ? this.name.hashCode() : 0) * 31;
        if (this.target != null) {
            targetHash = this.target.hashCode();
        }
        return result + targetHash;
    }
}
