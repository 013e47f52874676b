/*
 * Names the three operations that archive logs record; the test reads these names back.
 */
package com.melnelor.pdt.archive.constant;

/**
 * 档案日志操作类型
 */
public enum ArchiveLogOperateType {
    新建, 编辑, 删除
}
