package com.evribex.evribex.data;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the grouped member list: a header with its title, or a member.
 */
public class GroupSection extends SectionEntity<GroupEntity> {

    public GroupSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public GroupSection(GroupEntity entity) {
        super(entity);
    }
}
