package com.corelibs.utils.rxbus;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Stand-in for the com.corelibs base library: an event bus on one serialized PublishSubject.
 * An event reaches the subscribers of its type (instanceof) with the same tag (or both untagged),
 * synchronously on the sender's thread. The streams never complete.
 */
public class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void send(Object event) {
        send(event, null);
    }

    public void send(Object event, String tag) {
        bus.onNext(new TaggedEvent(event, tag));
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return toObservable(eventType, null);
    }

    public <T> Observable<T> toObservable(final Class<T> eventType, final String tag) {
        return bus.filter(new Func1<Object, Boolean>() {
            @Override
            public Boolean call(Object o) {
                TaggedEvent e = (TaggedEvent) o;
                return (tag == null ? e.tag == null : tag.equals(e.tag)) && eventType.isInstance(e.event);
            }
        }).map(new Func1<Object, T>() {
            @Override
            public T call(Object o) {
                return eventType.cast(((TaggedEvent) o).event);
            }
        });
    }

    private static class TaggedEvent {
        final Object event;
        final String tag;

        TaggedEvent(Object event, String tag) {
            this.event = event;
            this.tag = tag;
        }
    }
}
