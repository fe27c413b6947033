package jp.co.calmebex.lib.publication.enumeration.businessstatus;

import jp.co.calmebex.lib.publication.enumeration.convert.EnumConvertForApi;

/**
 * checkAPI結果用のビジネスステータス(planner担当にて作成する必須Enum)
 */
public interface BusinessStatusForApi extends BusinessStatus, EnumConvertForApi {}
