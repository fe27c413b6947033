/*
 * Releases an external process and its helper tasks on a best-effort basis. Unfinished tasks are
 * cancelled first, and then the process is destroyed.
 */
package jp.co.calmebex.lib.danger.scenario.command.executor;

import java.util.concurrent.Future;

/**
 * コマンド実行で使用したタスクとプロセスを解放するクラス
 */
class ResourceCleaner {

    /**
     * Only the static clean method is meant to be used; the private constructor prevents
     * instantiation.
     */
    private ResourceCleaner() {
    }

    /**
     * 未完了のタスクを取り消し、プロセスを破棄する。<br>
     * nullは無視し、例外は送出しない。
     *
     * @param process 外部プロセス
     * @param futures タスク
     */
    static void clean(final Process process, final Future<?>... futures) {
        for (Future<?> future : futures) {
            try {
                // Finished tasks are left alone; cancel(true) also interrupts a task that is still
                // running.
                if (future != null && !future.isDone()) {
                    future.cancel(true);
                }
            } catch (Throwable ignore) {
                // 解放処理で処理が止まらないようにignore
            }
        }
        // Each release step has its own try block, so a failure on one future skips neither the
        // remaining futures nor the process.
        try {
            if (process != null) {
                process.destroy();
            }
        } catch (Throwable ignore) {
            // 解放処理で処理が止まらないようにignore
        }
    }
}
