package text.util;

/**
 * Base of ImmutableListBuilder (Guava's ImmutableCollection.Builder). play-services-basement's zzab has a
 * package-private constructor, so the copy's base is kept here.
 */
public abstract class ImmutableCollectionBuilder {
}
