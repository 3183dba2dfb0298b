/*
 * Packs six three-argument suspend operations into one class, and the variant number picks which
 * one runs. Each call to invoke builds a fresh instance with the matching variant, puts the first
 * two arguments in firstArg and secondArg, and runs invokeSuspend at once with Unit. As a result,
 * none of these paths suspends. Variants 0 and 4 return the last list item that is not in a hidden
 * set. Variant 1 tests whether the first IdentifiedElement is visible, variants 2 and 3 drop map
 * entries whose keys are in a set, and the rest delegate to a code lookup.
 */
package payment.requirements;

import com.stripe.android.uicore.elements.IdentifierSpec;

import payments.IdentifiedElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import codes.CodeLookup;
import collections.CollectionUtils2;
import continuations.SuspendLambda;
import coroutines.Continuation;
import functions.EffectBlock;
import app.lazy.Unit;
import runtime.RuntimeChecks;

/**
 * Suspend lambda shared by several three-argument operations; {@link #variant} selects which one runs.
 */
public final class FilterLambda extends SuspendLambda implements EffectBlock {

    /**
     * Holds the set or map (or, for variant 5 and up, the string), which invoke fills before
     * invokeSuspend reads it.
     */
    public Object firstArg;

    public Object secondArg;

    /**
     * Fixed at construction; invokeSuspend casts both argument fields according to it, so a
     * mismatched variant leads to a ClassCastException.
     */
    public final int variant;

    public FilterLambda(Continuation continuation, int variant) {
        // Declares an arity of three to the base class, matching invoke's three parameters.
        super(3, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
            case 4: {
                RuntimeChecks.throwOnFailure(obj);
                Set dynamicallyHidden = (Set) this.firstArg;
                List list = (List) this.secondArg;
                Object found = null;
                // Last identifier in the list that is not hidden
                ListIterator listIterator = list.listIterator(list.size());
                while (listIterator.hasPrevious()) {
                    Object previous = listIterator.previous();
                    if (!dynamicallyHidden.contains((IdentifierSpec) previous)) {
                        found = previous;
                        break;
                    }
                }
                // Null when the list is empty or every item is hidden. For example, the list [a,
                // b, c] with hidden {c} gives b.
                return found;
            }
            case 1: {
                RuntimeChecks.throwOnFailure(obj);
                Set dynamicallyHidden = (Set) this.firstArg;
                List items = (List) this.secondArg;
                ArrayList elements = new ArrayList();
                for (Object item : items) {
                    if (item instanceof IdentifiedElement) {
                        elements.add(item);
                    }
                }
                // Only the first IdentifiedElement counts, and other item types are skipped. If
                // there is none, or its identifier is hidden, the result is false.
                IdentifiedElement element = (IdentifiedElement) CollectionUtils2.firstOrNull(elements);
                return element != null && !dynamicallyHidden.contains(element.identifier);
            }
            case 2:
            case 3: {
                RuntimeChecks.throwOnFailure(obj);
                Map result = (Map) this.firstArg;
                Set saved = (Set) this.secondArg;
                // A LinkedHashMap keeps the source order. For example, {a=1, b=2} with saved {b}
                // gives {a=1}, and the input map itself is left untouched.
                Map collection = new LinkedHashMap();
                for (Map.Entry element : (Set<Map.Entry>) result.entrySet()) {
                    if (!saved.contains(element.getKey())) {
                        collection.put(element.getKey(), element.getValue());
                    }
                }
                return collection;
            }
            default: {
                RuntimeChecks.throwOnFailure(obj);
                String value = (String) this.firstArg;
                CodeLookup codeLookup = (CodeLookup) this.secondArg;
                // Reached for variant 5 and any higher value, returning whatever the lookup
                // returns for the string.
                return codeLookup.lookup(value);
            }
        }
    }

    /**
     * Variant 2 builds variant 2, and every other variant builds 3; both then run the same
     * map-filtering branch.
     */
    public final Object invokeForMap(Map map, Set set, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 2: {
                FilterLambda lambda = new FilterLambda(continuation, 2);
                lambda.firstArg = map;
                lambda.secondArg = set;
                return lambda.invokeSuspend(unit);
            }
            default: {
                FilterLambda lambda = new FilterLambda(continuation, 3);
                lambda.firstArg = map;
                lambda.secondArg = set;
                return lambda.invokeSuspend(unit);
            }
        }
    }

    /**
     * Variants 0 and 1 keep their own number, and any other variant becomes 4, which shares
     * variant 0's branch.
     */
    public final Object invokeForList(Set set, List list, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                FilterLambda lambda = new FilterLambda(continuation, 0);
                lambda.firstArg = set;
                lambda.secondArg = list;
                return lambda.invokeSuspend(unit);
            }
            case 1: {
                FilterLambda lambda = new FilterLambda(continuation, 1);
                lambda.firstArg = set;
                lambda.secondArg = list;
                return lambda.invokeSuspend(unit);
            }
            default: {
                FilterLambda lambda = new FilterLambda(continuation, 4);
                lambda.firstArg = set;
                lambda.secondArg = list;
                return lambda.invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                return invokeForList((Set) p0, (List) p1, (Continuation) p2);
            case 1:
                return invokeForList((Set) p0, (List) p1, (Continuation) p2);
            case 2:
                return invokeForMap((Map) p0, (Set) p1, (Continuation) p2);
            case 3:
                return invokeForMap((Map) p0, (Set) p1, (Continuation) p2);
            case 4:
                return invokeForList((Set) p0, (List) p1, (Continuation) p2);
            default: {
                // Variant 5 and any higher value take this path, building variant 5 directly
                // rather than going through a helper.
                String value = (String) p0;
                CodeLookup codeLookup = (CodeLookup) p1;
                Continuation continuation = (Continuation) p2;
                FilterLambda lambda = new FilterLambda(continuation, 5);
                lambda.firstArg = value;
                lambda.secondArg = codeLookup;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
        }
    }
}
