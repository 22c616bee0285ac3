// Stand-in for the TikTok Business SDK's TTContentsEvent: an event with its currency and value.
package com.tiktok.appevents.contents;

/**
 * Keeps only name, currency and value; the real event holds more.
 */
public class TTContentsEvent {
    final String name;
    TTContentsEventConstants.Currency currency;
    double value;

    TTContentsEvent(String name) {
        this.name = name;
    }

    public static class Builder {
        private final TTContentsEvent event;

        Builder(String name) {
            event = new TTContentsEvent(name);
        }

        public Builder setCurrency(TTContentsEventConstants.Currency currency) {
            event.currency = currency;
            return this;
        }

        public Builder setValue(double value) {
            event.value = value;
            return this;
        }

        public TTContentsEvent build() {
            return event;
        }
    }
}
