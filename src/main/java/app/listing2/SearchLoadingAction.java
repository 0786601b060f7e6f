/*
 * Wraps a block as a Function0 whose behavior depends on an integer kind chosen at construction.
 * Kind 1 treats the block as producing a List and turns an SSLPeerUnverifiedException into an
 * empty list. Every other kind runs the block for its effect and returns Unit.
 */
package app.listing2;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class SearchLoadingAction implements Function0 {
    public final int $kind;
    public final Function0 $block;

    public SearchLoadingAction(int kind, Function0 block) {
        $kind = kind;
        $block = block;
    }

    @Override
    public final Object invoke() {
        // 0 and any value other than 1 take identical paths; only 1 returns a result from the
        // block.
        switch ($kind) {
            case 0:
                $block.invoke();
                return Unit.INSTANCE;
            case 1:
                List list;
                try {
                    // The wrapped Kotlin function may throw this checked exception; Java needs a visible throw to allow the catch
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // A block that returns something other than a List fails here with
                    // ClassCastException, since the result is cast without a check.
                    list = (List) $block.invoke();
                } catch (SSLPeerUnverifiedException e) {
                    // Only this exception is mapped; any other exception from the block reaches
                    // the caller unchanged.
                    list = EmptyList.INSTANCE;
                }
                return list;
            default:
                $block.invoke();
                return Unit.INSTANCE;
        }
    }
}
