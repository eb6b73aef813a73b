package unnamed;

/** A named moment in a request's life, carried with the request's extra data. */
public final class TimedEvent {
    public final long time;
    public final String name;

    public TimedEvent(long time, String name) {
        this.time = time;
        this.name = name;
    }
}
