/*
 * Captures one timestamp per request and returns it as a LocalDateTime, a LocalDate, digit strings
 * or a java.util.Date. Because the value is final, every call on the same instance sees the same
 * moment.
 */
package jp.co.calmebex.lib.scope.event;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;

import jp.co.calmebex.lib.plugin.event.RequestEventTime;
import jp.co.calmebex.lib.publication.date.CurrentLocalDateTimeCreator;

import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Component;

/**
 * イベント処理中のイベント発生時刻を取得するクラス。
 */
@Component
@Scope(value = "request", proxyMode = ScopedProxyMode.TARGET_CLASS)
public class RequestEventTimeImpl implements RequestEventTime {
	
	/**
	 * Set when the request-scoped instance is built, which happens on first access through the
	 * proxy.
	 */
	private final LocalDateTime value = CurrentLocalDateTimeCreator.create();
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public LocalDateTime getLocalDateTime() {
		return value;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public LocalDate getLocalDate() {
		return value.toLocalDate();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String get_yyyyMMdd() {
		return format("uuuuMMdd");
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String get_yyyyMMddHHmmss() {
		return format("uuuuMMddHHmmss");
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String get_yyyyMMddHHmmssSSS() {
		// SSS adds zero-padded milliseconds, so this string is 17 digits against 14 for the
		// seconds form.
		return format("uuuuMMddHHmmssSSS");
	}
	
	/**
	 * 日付を指定のフォーマットで変換する。
	 * @param format フォーマット
	 * @return リクエストを受け付けた日時文字列
	 */
	private String format(String format) {
		return value.format(DateTimeFormatter.ofPattern(format));
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Date getDate() {
		// The zone-less value is read as JVM default-zone time, so a different default zone gives
		// a different instant.
		return Date.from(value.atZone(ZoneId.systemDefault()).toInstant());
	}
	
}
