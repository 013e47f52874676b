/*
 * Maps one row of PDT_ARCHIVE_FILE to a JPA entity: a file's name, size, extension, path, guid,
 * sort position and creation time, plus integer references to an archive, a directory and a
 * category version. @Id sits on getId, so the provider uses property access. It reads and writes
 * state through these getter/setter pairs, which is why the column mappings live on the getters
 * and the private fields carry none. The references are plain Integer columns, not entity
 * associations, so nothing here loads or checks the rows they point at.
 */
package com.melnelor.pdt.archive.entity.instance;

import com.melnelor.bdf.base.data.DataBase;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@DiscriminatorColumn(
        name = "discriminator",
        discriminatorType = DiscriminatorType.STRING
)
@DiscriminatorValue("base")
@Table(
    name = "PDT_ARCHIVE_FILE",
    indexes = {@Index(columnList = "FK_ARCHIVE_ID"),
               @Index(columnList = "FK_DIRECTORY_ID"),
               @Index(columnList = "FK_CATEGORYVERSION_ID")}
)
@DataBase("instances")
public class ArchiveFileEntity implements Serializable,ArchiveFile {

	private static final long serialVersionUID = -4392554615261324704L;
	private Integer id;
	private String name;
	// Size is kept as text of up to 100 characters, so whatever formatted string the caller passes
	// is stored as is; nothing here parses or compares it as a number.
	private String fileSize;
	private String extension;
	// archiveId, directoryId and categoryVersionId are raw key values; changing one through its
	// setter re-points the file without touching the referenced rows.
	private Integer archiveId;
	private Integer directoryId;
	private Integer categoryVersionId;
	private String fullPath;
	private String guid;
	private Integer sortNo;
	private Date createTime;
	
	public ArchiveFileEntity() {
		super();
	}

	// The id is null on a new instance until the provider assigns it at persist time. With
	// allocationSize 1, each insert takes the next value straight from S_PDT_ARCHIVE_FILE, and no
	// range of ids is reserved in memory.
	@Override
	@Id
    @GeneratedValue(
            strategy = GenerationType.SEQUENCE,
            generator = "generator"
    )
    @SequenceGenerator(
            name = "generator",
            sequenceName = "S_PDT_ARCHIVE_FILE",
            initialValue = 1,
            allocationSize = 1
    )
    @Column(unique = true, nullable = false, name="ID")
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	@Column(name="NAME",length = 100)
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	@Column(name="FILESIZE",length = 100)
	public String getFileSize() {
		return fileSize;
	}

	@Override
	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

	@Override
	@Column(name="EXTENSION",length = 100)
	public String getExtension() {
		return extension;
	}

	@Override
	public void setExtension(String extension) {
		this.extension = extension;
	}

	@Override
	@Column(name="FK_ARCHIVE_ID")
	public Integer getArchiveId() {
		return archiveId;
	}

	@Override
	public void setArchiveId(Integer archiveId) {
		this.archiveId = archiveId;
	}

	@Override
	@Column(name="FK_DIRECTORY_ID")
	public Integer getDirectoryId() {
		return directoryId;
	}

	@Override
	public void setDirectoryId(Integer directoryId) {
		this.directoryId = directoryId;
	}

	@Override
	@Column(name="FK_CATEGORYVERSION_ID")
	public Integer getCategoryVersionId() {
		return categoryVersionId;
	}

	@Override
	public void setCategoryVersionId(Integer categoryVersionId) {
		this.categoryVersionId = categoryVersionId;
	}

	@Override
	@Column(name="FULLPATH",length = 100)
	public String getFullPath() {
		return fullPath;
	}

	@Override
	public void setFullPath(String fullPath) {
		this.fullPath = fullPath;
	}

	@Override
	@Column(name="GUID",length = 100)
	public String getGuid() {
		return guid;
	}

	@Override
	public void setGuid(String guid) {
		this.guid = guid;
	}

	@Override
	@Column(name="SORTNO")
	public Integer getSortNo() {
		return sortNo;
	}

	@Override
	public void setSortNo(Integer sortNo) {
		this.sortNo = sortNo;
	}

	// TIMESTAMP precision keeps both the date and the time of day of the java.util.Date when it is
	// written, rather than only the date.
	@Override
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="CREATETIME", length = 7)
	public Date getCreateTime() {
		return createTime;
	}

	@Override
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	
}
