/*
 * Wraps an existing LogRecordData so it can be exported with a different attribute set.
 * getAttributes and getTotalAttributeCount answer from the supplied attributes. Every other getter
 * forwards to the wrapped record. Both fields are set once at construction, so a wrapper always
 * reports the same attributes. Neither argument is checked for null.
 */
package app.avatar;

import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.api.common.Value;
import io.opentelemetry.api.logs.Severity;
import io.opentelemetry.api.trace.SpanContext;
import io.opentelemetry.sdk.common.InstrumentationScopeInfo;
import io.opentelemetry.sdk.logs.data.Body;
import io.opentelemetry.sdk.logs.data.LogRecordData;
import io.opentelemetry.sdk.resources.Resource;

public final class AttributedSpan implements LogRecordData {
    public final Attributes attributes;
    public final LogRecordData delegate;

    /**
     * The record comes first and the attributes second, which is the reverse of the field
     * declaration order.
     */
    public AttributedSpan(LogRecordData logRecord, Attributes attributeSet) {
        this.attributes = attributeSet;
        this.delegate = logRecord;
    }

    @Override
    public final InstrumentationScopeInfo getInstrumentationScopeInfo() {
        return this.delegate.getInstrumentationScopeInfo();
    }

    @Override
    public final Severity getSeverity() {
        return this.delegate.getSeverity();
    }

    @Override
    public final long getTimestampEpochNanos() {
        return this.delegate.getTimestampEpochNanos();
    }

    @Override
    public final int getTotalAttributeCount() {
        // Counts only the replacement set, so attributes the wrapped record counted but dropped
        // are not reflected. An exporter that compares this total with getAttributes().size() sees
        // none dropped.
        return this.attributes.size();
    }

    @Override
    public final long getObservedTimestampEpochNanos() {
        return this.delegate.getObservedTimestampEpochNanos();
    }

    @Override
    @SuppressWarnings("deprecation")
    public final Body getBody() {
        return this.delegate.getBody();
    }

    @Override
    public final Value<?> getBodyValue() {
        return this.delegate.getBodyValue();
    }

    @Override
    public final String getEventName() {
        return this.delegate.getEventName();
    }

    @Override
    public final Attributes getAttributes() {
        return this.attributes;
    }

    @Override
    public final Resource getResource() {
        return this.delegate.getResource();
    }

    @Override
    public final SpanContext getSpanContext() {
        return this.delegate.getSpanContext();
    }

    @Override
    public final String getSeverityText() {
        return this.delegate.getSeverityText();
    }
}
