/*
 * Builds the text of alarm mails from a transfer level, the host name held by the request event
 * and the value of the request event process. Both collaborators are fixed by the constructor but
 * are read again on every call, so each message reflects what those objects hold at that moment.
 * Exception messages name a class, while API warning messages name an API and put a banner in
 * front.
 */
package jp.co.calmebex.lib.component.alarmmail;

import jp.co.calmebex.lib.danger.exception.level.TransferLevel;
import jp.co.calmebex.lib.plugin.event.RequestEvent;
import jp.co.calmebex.lib.plugin.event.RequestEventProcess;

/**
 * メール転送文クリエータークラス。
 */
public final class TransferMassageCreator {

    private final RequestEvent requestEvent;

    private final RequestEventProcess requestEventProcess;

    /**
     *
     * @param requestEvent リクエストイベント
     * @param requestEventProcess リクエストイベントプロセス用
     */
    public TransferMassageCreator(RequestEvent requestEvent, RequestEventProcess requestEventProcess) {
        // These objects are kept, not copied, so later changes to the request event show up in
        // later messages.
        this.requestEvent = requestEvent;
        this.requestEventProcess = requestEventProcess;
    }

    /**
     * createExceptionMessage
     * @param transferLevel transferLevel
     * @param clazz clazz
     * @return exceptionMessage
     */
    public String createExceptionMessage(TransferLevel transferLevel, Class clazz) {

        // Produces [level]host:SimpleClassName:process. For example, scenario value WARN, host
        // app01, class java.io.IOException and process value p1 give [WARN]app01:IOException:p1,
        // because getSimpleName drops the package.
        return "[" + transferLevel.getScenarioValue() + "]"
                + requestEvent.getHostName()
                + ":" + clazz.getSimpleName()
                + ":" + requestEventProcess.getValue();
    }

    /**
     * createApiEventWarningMessage
     * @param transferLevel transferLevel
     * @param apiName apiName
     * @return apiEventWarningMessage
     */
    public String createApiEventWarningMessage(TransferLevel transferLevel, String apiName) {

        // The text opens with a line break, then the banner, then a blank line, so the final
        // [level]host:apiName:process line stands apart from the banner.
        return System.lineSeparator()
                + "[**** API,CLIENTのテーブルに情報を格納してください ****]"
                + System.lineSeparator()
                + System.lineSeparator()
                + "[" + transferLevel.getScenarioValue() + "]"
                + requestEvent.getHostName()
                + ":" + apiName
                + ":" + requestEventProcess.getValue();
    }

}
