package app.avatar;

import otel.attributes.AttributeSet;
import otel.attributes.AttributeView;
import otel.logs.LogBody;
import otel.logs.LogRecord;
import otel.resource.ResourceInfo;
import otel.scope.ScopeInfo;
import otel.trace.TraceContext;

/**
 * Log record that forwards every field to the delegate except the attributes, which come from the
 * supplied set.
 */
public final class AttributedSpan implements LogRecord {
    public final AttributeSet attributes;
    public final LogRecord delegate;

    public AttributedSpan(LogRecord logRecord, AttributeSet attributeSet) {
        this.attributes = attributeSet;
        this.delegate = logRecord;
    }

    @Override
    public final ScopeInfo getScope() {
        return this.delegate.getScope();
    }

    @Override
    public final int getSeverityLevel() {
        return this.delegate.getSeverityLevel();
    }

    @Override
    public final long getTimestampNanos() {
        return this.delegate.getTimestampNanos();
    }

    @Override
    public final int getTotalAttributeCount() {
        // The count is the size of the replacement set rather than the delegate's count, so it
        // always matches getAttributes.
        return this.attributes.size();
    }

    @Override
    public final long getObservedTimestampNanos() {
        return this.delegate.getObservedTimestampNanos();
    }

    @Override
    public final LogBody getBody() {
        return this.delegate.getBody();
    }

    @Override
    public final AttributeView getAttributes() {
        return this.attributes;
    }

    @Override
    public final ResourceInfo getResource() {
        return this.delegate.getResource();
    }

    @Override
    public final TraceContext getSpanContext() {
        return this.delegate.getSpanContext();
    }

    @Override
    public final String getSeverityText() {
        return this.delegate.getSeverityText();
    }
}
