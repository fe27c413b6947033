/*
 * Holds one process-wide ThreadPoolExecutor for command tasks, created when the enum is first
 * used, which is also when the JVM shutdown hook is registered. submit hands Callables to the pool
 * until shutdown runs. shutdown drains the pool in two timed stages and then sets the field to
 * null, after which submit throws CommandException. The field is volatile so that submit, which
 * takes no lock, sees the null written under the lock in shutdown.
 */
package jp.co.calmebex.lib.danger.scenario.command.threadpool;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import jp.co.calmebex.lib.danger.scenario.command.executor.CommandException;

/**
 * コマンド実行スレッドを管理するシングルトンクラス<br>
 */
public enum ThreadPoolSingleton {
    INSTANCE;

    /**
     * コマンド実行用スレッドのスレッドプール
     */
    private volatile ExecutorService threadPool;

    /**
     * コンストラクタ
     */
    ThreadPoolSingleton() {
        // The pool has 6 core threads and at most 90, and idle threads above the core are kept for
        // 60 seconds. With a SynchronousQueue each task goes straight to a thread: an idle one is
        // reused or a new one starts, and once 90 are busy AbortPolicy makes submit throw
        // RejectedExecutionException.
        this.threadPool = new ThreadPoolExecutor(
                CapacitySize.INSTANCE.getMinSize(),
                CapacitySize.INSTANCE.getMaxSize(),
                KeepAlive.INSTANCE.getTimeSeconds(),
                KeepAlive.INSTANCE.getTimeUnit(),
                // キューを使用しないため、実行要求待ちタスクのためのキューを保持しない
                new SynchronousQueue<>(),
                // デフォルトのファクトリを使用
                Executors.defaultThreadFactory(),
                // スレッドプールでタスクを取得できない場合に、RejectedExecutionExceptionを発生させる
                new ThreadPoolExecutor.AbortPolicy());

        // JVMのシャットダウンフックに安全な終了処理を追加
        addJvmShutdownHook();
    }

    /**
     * コマンドを実行する
     * @param task コマンド実行タスク
     * @param <T> 出力形式
     * @return コマンド実行スレッドの結果
     */
    public <T> Future<T> submit(final Callable<T> task) {
        // After shutdown, the pool is null or shut down and is never recreated. Every later submit
        // then fails with CommandException. The field is read once, as shutdown may null it.
        final ExecutorService pool = this.threadPool;
        if (pool == null || pool.isShutdown()) {
            throw new CommandException("ThreadPool is already terminated");
        }
        // If shutdown starts between the check above and this call, the executor itself rejects
        // the task with RejectedExecutionException.
        return pool.submit(task);
    }

    /**
     * スレッドプールのスレッドを停止する<br>
     * 安全な停止処理：全スレッドの終了待機(最大約3分)
     */
    public void shutdown() {
        // Locking on INSTANCE stops the shutdown hook and a direct call from running at once;
        // whichever comes second finds the field null and returns.
        synchronized (INSTANCE) {
            if (this.threadPool == null || this.threadPool.isTerminated()) {
                return;
            }

            // 終了要求後タスクの実行終了まで待ち続け、正常に処理を終了
            System.out.println("ThreadPool shutdown start");
            this.threadPool.shutdown();
            try {
                // タイムアウト(Tomcatより少し短い時間)まで待ち続け、結果を返却
                if (!this.threadPool.awaitTermination(
                        TerminationTimeout.INSTANCE.getAwaitNormalTimeoutSeconds(), TimeUnit.SECONDS)) {
                    // タイムアウトしても終了しない場合、実行中のタスクを停止し、処理を終了
                    threadPool.shutdownNow();
                    // This second wait is the remaining 10 seconds, so the method waits at most
                    // about 180 seconds in total before giving up.
                    if (!this.threadPool.awaitTermination(
                            TerminationTimeout.INSTANCE.getAwaitForcedTimeoutSeconds(), TimeUnit.SECONDS)) {
                        System.err.println("ThreadPool did not terminate");
                    } else {
                        System.out.println("ThreadPool forced termination");
                    }
                } else {
                    System.out.println("ThreadPool normal termination");
                }
            } catch (InterruptedException ie) {
                ie.printStackTrace();
                // 現在のスレッドの実行タスクが終了しない場合、実行中のタスクを停止し、現在のスレッドを割り込む
                System.out.println("ThreadPool forced termination with current thread interrupt");
                this.threadPool.shutdownNow();
                // Setting the interrupt flag again lets the caller still see the interrupt that
                // the caught InterruptedException cleared.
                Thread.currentThread().interrupt();
            } finally {
                // The field is cleared in every outcome, even when tasks did not stop, so a later
                // shutdown returns at once and a later submit fails.
                this.threadPool = null;
                System.out.println("ThreadPool shutdown end");
            }
        }
    }

    /**
     * JVM のシャットダウンフックに安全なスレッドプールの終了処理を追加する
     */
    @SuppressWarnings("FindBugsSelfAssignment")
    private void addJvmShutdownHook() {
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                // 外部クラスのshutdownを明示的に呼び出す
                ThreadPoolSingleton.this.shutdown();
            }
        });
    }
}
