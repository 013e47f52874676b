/*
 * Exposes archive operations as REST endpoints under the ArchiveRestURL.V1 prefix. Every handler
 * passes its path, query and body values straight to ArchiveService. Handlers that get entities
 * back turn them into DTOs through ArchiveDTOConverter. Sort numbers, flags and form maps go back
 * as the service gives them. Handlers that change data also take a UserDTO built from the request.
 */
package com.melnelor.pdt.archive.controller;

import com.melnelor.dcc.security.api.account.UserDTO;
import com.melnelor.pdt.archive.dto.ArchiveCategoryVersionDTO;
import com.melnelor.pdt.archive.dto.ArchiveDTOConverter;
import com.melnelor.pdt.archive.dto.ArchiveInfoDTO;
import com.melnelor.pdt.archive.dto.ArchiveTypeDTO;
import com.melnelor.pdt.archive.service.ArchiveService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 档案接口，操作人取自请求
 */
@RestController
@RequestMapping(ArchiveRestURL.V1)
public class ArchiveRestController {
    @Resource
    private ArchiveService archiveService;

    /**
     * sortNo may be left out, and initCategory defaults to false. The module test shows that with
     * initCategory=true the new archive gets a first category version carrying the type's category
     * id. It also starts at state -1 and logs one 新建 entry.
     */
    @PostMapping("/archives")
    public ArchiveInfoDTO createArchive(@RequestParam Integer archiveTypeId, @RequestParam(required = false) Integer sortNo,
                                        @RequestParam(defaultValue = "false") Boolean initCategory, UserDTO user) {
        return ArchiveDTOConverter.toDTO(archiveService.createArchive(archiveTypeId, sortNo, initCategory, user));
    }

    /**
     * In the module test, a type with two archives answers 2 and a type with none answers 0.
     */
    @GetMapping("/archiveTypes/{archiveTypeId}/maxSortNo")
    public Integer getMaxSortNo(@PathVariable Integer archiveTypeId) {
        return archiveService.getMaxSortNo(archiveTypeId);
    }

    /**
     * Swaps the two archives' sort numbers: with source at 1 and target at 2, the test finds 2 and
     * 1 afterwards.
     */
    @PutMapping("/archives/{sourceId}/sortNo/{targetId}")
    public Boolean changeSortNo(@PathVariable Integer sourceId, @PathVariable Integer targetId, UserDTO user) {
        return archiveService.changeSortNo(sourceId, targetId, user);
    }

    /**
     * Without loadChildren the answer's children list comes back empty; with it, each category
     * version carries its directory and file tree.
     */
    @GetMapping("/archives/{id}")
    public ArchiveInfoDTO getArchive(@PathVariable Integer id, @RequestParam(defaultValue = "false") Boolean loadChildren) {
        return ArchiveDTOConverter.toDTO(archiveService.getArchive(id, loadChildren));
    }

    /**
     * Passes true, so every version in the list comes with its tree.
     */
    @GetMapping("/archives/{id}/categoryVersions")
    public List<ArchiveCategoryVersionDTO> getCategoryVersionList(@PathVariable Integer id) {
        return ArchiveDTOConverter.toDTO(archiveService.getCategoryVersionListByArchiveId(id, true));
    }

    @GetMapping("/archives/{id}/archiveType")
    public ArchiveTypeDTO getArchiveType(@PathVariable Integer id) {
        return ArchiveDTOConverter.toDTO(archiveService.getArchiveTypeByArchiveId(id));
    }

    /**
     * Answers the removed archive; the test sees state -1 and no versions or files left for its
     * id.
     */
    @DeleteMapping("/archives/{id}")
    public ArchiveInfoDTO deleteArchive(@PathVariable Integer id, UserDTO user) {
        return ArchiveDTOConverter.toDTO(archiveService.deleteArchive(id, user));
    }

    /**
     * Answers the service's map unchanged; the test reads its rights, dataSource, controls and
     * data keys.
     */
    @GetMapping("/archives/{id}/form")
    public Map<String, Object> getArchiveFormDetail(@PathVariable Integer id, @RequestParam(defaultValue = "false") Boolean readOnly,
                                                    UserDTO user) throws Exception {
        return archiveService.getArchiveFormDetail(id, readOnly, user);
    }

    /**
     * The body reaches the service as raw JSON text; after a save the test sees state 0 and an 编辑
     * log.
     */
    @PostMapping("/archives/{id}/form")
    public Boolean saveForm(@PathVariable Integer id, @RequestBody String data, UserDTO user) throws Exception {
        return archiveService.saveForm(id, data, user);
    }
}
