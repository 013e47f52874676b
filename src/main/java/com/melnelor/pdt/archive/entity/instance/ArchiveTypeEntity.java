/*
 * Maps a row of PDT_ARCHIVE_TYPE to a JPA entity describing an archive type: a name, a parent type
 * id, references to a number index, data model, form and category, a deleted flag and a sort
 * position. Types link to a parent through parentId, but only that link is stored; the children
 * list lives in memory for whatever code assembles the hierarchy. Mapping annotations are on the
 * getters, so persistence goes through the accessor pairs.
 */
package com.melnelor.pdt.archive.entity.instance;

import com.melnelor.bdf.base.data.DataBase;

import java.io.Serializable;
import java.util.List;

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
import javax.persistence.Transient;

/**
 * Rows saved as this class get "base" in the single-table discriminator column; the data model and
 * form reference columns are indexed.
 */
@Entity
@DiscriminatorColumn(
        name = "discriminator",
        discriminatorType = DiscriminatorType.STRING
)
@DiscriminatorValue("base")
@Table(
    name = "PDT_ARCHIVE_TYPE",
    indexes = {@Index(columnList = "FK_DATAMODEL_ID"),
               @Index(columnList = "FK_FORM_ID")}
)
@DataBase("instances")
public class ArchiveTypeEntity implements Serializable,ArchiveType {
	private static final long serialVersionUID = 2699219580200769844L;
	private Integer id;
	private String name;
	// parentId is a plain column, not a self-association, so the provider never loads the parent,
	// and a null value simply means no parent id is stored.
	private Integer parentId;
	private Integer numberIndexId;
	private Integer dataModelId;
	private Integer formId;
	private Integer categoryId;
	// deleted is a nullable Boolean: besides true and false it is null on any entity that never
	// had it set, and nothing in this class filters on it.
	private Boolean deleted;
	private Integer sortNo;
	private List<ArchiveType> children;

	public ArchiveTypeEntity() {
		super();
	}

	// Ids are taken one per insert from sequence S_PDT_ARCHIVE_TYPE because allocationSize is 1.
	@Override
	@Id
    @GeneratedValue(
            strategy = GenerationType.SEQUENCE,
            generator = "generator"
    )
    @SequenceGenerator(
            name = "generator",
            sequenceName = "S_PDT_ARCHIVE_TYPE",
            initialValue = 1,
            allocationSize = 1
    )
    @Column(unique = true, nullable = false,name="ID")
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
	@Column(name="PARENTID")
	public Integer getParentId() {
		return parentId;
	}
	@Override
	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}
	@Override
	@Column(name="NUMBERINDEXID")
	public Integer getNumberIndexId() {
		return numberIndexId;
	}
	@Override
	public void setNumberIndexId(Integer numberIndexId) {
		this.numberIndexId = numberIndexId;
	}
	@Override
	@Column(name="FK_DATAMODEL_ID")
	public Integer getDataModelId() {
		return dataModelId;
	}
	@Override
	public void setDataModelId(Integer dataModelId) {
		this.dataModelId = dataModelId;
	}
	@Override
	@Column(name="FK_FORM_ID")
	public Integer getFormId() {
		return formId;
	}
	@Override
	public void setFormId(Integer formId) {
		this.formId = formId;
	}
	@Override
	@Column(name="CATEGORYID")
	public Integer getCategoryId() {
		return categoryId;
	}
	@Override
	public void setCategoryId(Integer categoryId) {
		this.categoryId = categoryId;
	}
	@Column(name="DELETED",precision=1, scale=0)
	public Boolean getDeleted() {
		return deleted;
	}
	@Override
	public void setDeleted(Boolean deleted) {
		this.deleted = deleted;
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

	// Being @Transient, the children list is never read from or written to the table; it stays
	// null after loading until a caller sets it, and edits to it are not persisted.
	@Override
	@Transient
	public List<ArchiveType> getChildren() {
		return children;
	}
	@Override
	public void setChildren(List<ArchiveType> children) {
		this.children = children;
	}
	
}
