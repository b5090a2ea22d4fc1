package com.jalsator.free.cleaner.cacheclean.lib.doing.ads;

import com.jalsator.free.cleaner.cacheclean.lib.event.EventMessage;
import com.jalsator.free.cleaner.cacheclean.lib.event.state.SessionState;

/**
 * A loader's answer: loaded or not, with the ad and the waiting page in its SessionState.
 * TYPE_1..TYPE_6 name the loader (and so the slot) it comes from.
 */
public class RequestBuilder extends EventMessage {
    public enum EventType {TYPE_1, TYPE_2, TYPE_3, TYPE_4, TYPE_5, TYPE_6}

    private final EventType eventType;

    private RequestBuilder(EventType eventType, SessionState state) {
        super(state);
        this.eventType = eventType;
    }

    public EventType getEventType() {
        return eventType;
    }

    public static class Builder {
        private final EventType eventType;
        private SessionState state;

        public Builder(EventType eventType) {
            this.eventType = eventType;
        }

        public Builder setState(SessionState state) {
            this.state = state;
            return this;
        }

        public Builder setSessionState(SessionState state) {
            return setState(state);
        }

        public Builder withSession(SessionState state) {
            return setState(state);
        }

        public RequestBuilder build() {
            return new RequestBuilder(eventType, state);
        }
    }
}
