package app.flow;

/**
 * A Stage that adds an int tag and a payload, passing index up to the Stage constructor.
 */
public final class TaggedEvent extends Stage {
    public final Object payload;
    public final int tag;

    public TaggedEvent(int tag, int index, Object payload) {
        super(index);
        this.payload = payload;
        this.tag = tag;
    }
}
