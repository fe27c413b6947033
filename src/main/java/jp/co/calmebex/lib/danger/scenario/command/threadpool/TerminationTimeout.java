/*
 * Splits a 180-second shutdown budget into a 170-second wait for tasks to finish normally and the
 * remaining 180 − 170 = 10 seconds after running tasks are interrupted.
 */
package jp.co.calmebex.lib.danger.scenario.command.threadpool;

/**
 * Tomcatストップ時のTimeoutを管理するシングルトンクラス
 */
enum TerminationTimeout {
    INSTANCE;

    /**
     * Tomcatストップ時のTimeout秒
     */
    private static final long TOMCAT_TIMEOUT_SECONDS = 180;
    /**
     * 正常にshutdownされる時のタイムアウト時間(秒)
     * NOTE: Tomcatストップの時に正常にshutdownの時、呼出もとのスレッドがここのTimeoutまで待ち続ける
     */
    private static final long AWAIT_NORMAL_TERMINATION_TIMEOUT_SECONDS = 170;

    /**
     * 正常にshutdownされる時のタイムアウト時間を取得
     * @return タイムアウト時間(秒)
     */
    long getAwaitNormalTimeoutSeconds() {
        return AWAIT_NORMAL_TERMINATION_TIMEOUT_SECONDS;
    }

    /**
     * タイムアウト後にシャットダウンされる場合のタイムアウト時間を取得
     * @return Tomcatのタイムアウトまでの残り時間(秒)
     */
    long getAwaitForcedTimeoutSeconds() {
        // The value is derived, not stored, so raising the normal wait shrinks this one; the
        // normal wait must stay under 180 to keep it positive.
        return TOMCAT_TIMEOUT_SECONDS - AWAIT_NORMAL_TERMINATION_TIMEOUT_SECONDS;
    }
}
