/*
 * Gives the idle timeout for the command pool: threads above the 6 core threads end after 60
 * seconds without work.
 */
package jp.co.calmebex.lib.danger.scenario.command.threadpool;

import java.util.concurrent.TimeUnit;

/**
 * スレッドの維持する時間を管理するシングルトンクラス
 */
enum KeepAlive {
    INSTANCE;

    /**
     * アイドル状態のスレッドを保持する時間(秒)
     */
    private static final long THREAD_KEEP_ALIVE_TIME_SECONDS = 60;

    /**
     * アイドル状態のスレッドを保持する時間を取得 (単位：秒)
     *
     * @return スレッドを維持する時間
     */
    long getTimeSeconds() {
        return THREAD_KEEP_ALIVE_TIME_SECONDS;
    }

    /**
     * スレッドを維持するために使用する時間を表す単位を取得
     *
     * @return スレッドを維持するために使用する時間を表す単位
     */
    TimeUnit getTimeUnit() {
        // This unit has to match getTimeSeconds, since both values are passed together to
        // ThreadPoolExecutor.
        return TimeUnit.SECONDS;
    }
}
