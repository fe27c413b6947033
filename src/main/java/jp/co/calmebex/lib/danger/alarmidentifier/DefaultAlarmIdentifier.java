/*
 * Supplies the alarm ID used when a caller gives none. Its single constant returns the text
 * DEFAULT, which the tests expect as alarm_msgid=DEFAULT in alarm mails.
 */
package jp.co.calmebex.lib.danger.alarmidentifier;

import jp.co.calmebex.lib.publication.alarmidentifier.AlarmIdentifier;

/**
 * アラームIDの指定がない場合に使用するアラームID
 */
public enum DefaultAlarmIdentifier implements AlarmIdentifier {

    /** デフォルトのアラームID */
    DEFAULT("DEFAULT");

    /** アラームID */
    private final String identifier;

    DefaultAlarmIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getIdentifier() {
        return identifier;
    }
}
