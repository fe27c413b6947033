/*
 * Supplies the core and maximum thread counts for the command pool by scaling the
 * concurrent-command limits by three tasks per command: 2 × 3 = 6 core threads and 30 × 3 = 90
 * maximum threads.
 */
package jp.co.calmebex.lib.danger.scenario.command.threadpool;

/**
 * スレッドプールの最小数・最大数を管理するシングルトンクラス
 */
enum CapacitySize {
    INSTANCE;

    /**
     * 最小同時実行コマンド数
     */
    private static final int MIN_CONCURRENT_PROCESSING_COUNT = 2;
    /**
     * 最大同時実行コマンド数
     */
    private static final int MAX_CONCURRENT_PROCESSING_COUNT = 30;
    /**
     * 1コマンドあたりスレッド数 (標準入力のスレッド + 標準出力のスレッド + 標準エラー出力のスレッド = 3スレッド)
     */
    private static final int THREAD_COUNT_PER_PROCESS = 3;

    /**
     * スレッドの最小数を取得する
     * @return スレッド数の最小数
     */
    int getMinSize() {
        return MIN_CONCURRENT_PROCESSING_COUNT * THREAD_COUNT_PER_PROCESS;
    }

    /**
     * スレッドの最大数を取得する
     * @return スレッド数の最大数
     */
    int getMaxSize() {
        // With the SynchronousQueue used in ThreadPoolSingleton, 90 running tasks is a hard
        // ceiling, and the next submit is rejected.
        return MAX_CONCURRENT_PROCESSING_COUNT * THREAD_COUNT_PER_PROCESS;
    }
}
