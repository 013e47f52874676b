/*
 * Names the only kind of resource that an archive log entry points to.
 */
package com.melnelor.pdt.archive.constant;

/**
 * 档案日志资源类型
 */
public enum ArchiveLogResourceType {
    档案
}
